package com.drarivo.suite.lockscreen.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.drarivo.suite.lockscreen.battery.Marker;
import com.drarivo.suite.lockscreen.battery.ViewWrapper;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.ui.view.ScrollDirection;
import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Posts made under one event name reach subscribers of another through the one bus. */
public class BusProviderTest {

    /** Subscribes as the settings screen and the guide do. */
    public static class Subscriber {
        final List<Object> received = new ArrayList<Object>();

        @Subscribe
        public void onScroll(ViewWrapper event) {
            received.add(event.view);
        }

        @Subscribe
        public void onShown(Marker marker) {
            received.add(marker);
        }
    }

    @Test
    public void scrollEventsOfBothNamesAndMarkerReachOneSubscriber() {
        Subscriber subscriber = new Subscriber();
        BusProvider.getInstance().register(subscriber);
        Marker marker = new Marker();
        try {
            // as the list scroll listeners post
            BusProvider.getInstance().post(new ScrollDirectionEvent(ScrollDirection.UP));
            // as EventForwardListener and ScrollProgressListener post
            BusProvider.getInstance().post(new ViewWrapper(ScrollDirection.DOWN));
            // as EntranceAnimationEndListener posts
            BusProvider.getInstance().post(marker);
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        assertEquals(3, subscriber.received.size());
        assertSame(ScrollDirection.UP, subscriber.received.get(0));
        assertSame(ScrollDirection.DOWN, subscriber.received.get(1));
        assertSame(marker, subscriber.received.get(2));
    }
}
