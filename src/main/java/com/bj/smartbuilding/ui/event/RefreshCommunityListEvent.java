/*
 * Carries nothing; subscribers match on the event type only.
 */
package com.bj.smartbuilding.ui.event;

public class RefreshCommunityListEvent {
    public RefreshCommunityListEvent() {

    }
}
