/*
 * Declares an empty public class with no members and no behaviour.
 */
package app.stub;

public class EmptyStub {
}
