/*
 * Empty marker type; implementers such as PassThroughRequest can be stored in RequestRegistry.
 */
package com.welrato.tools.requests;

public interface RequestCallback {
	
}
