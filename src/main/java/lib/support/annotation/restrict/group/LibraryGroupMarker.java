/*
 * Empty marker interface whose visibility is limited to the library group by RestrictTo.
 */
package lib.support.annotation.restrict.group;

import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryGroupMarker {
}
