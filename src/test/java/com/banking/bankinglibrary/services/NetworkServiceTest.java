/*
 * Queues a request in the SessionManager singleton with a listening Screen, then starts
 * NetworkService with an intent naming the request id, as the screens do. In this test
 * environment, the first test expects one reply carrying RESULT_SERVICE_UNAVAILABLE and the
 * request type, with the request removed from the session afterwards. The second test fails the
 * queued requests through RequestManager before the service starts and expects no reply.
 */
package com.banking.bankinglibrary.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.banking.bankinglibrary.model.request.beans.BaseInfoObj;
import com.banking.bankinglibrary.utils.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callbacks.FragmentCallback;
import session.SessionManager;

/**
 * A legacy request queued the way BaseScreenFragment.sendRequest queues it reaches the network
 * service, which answers the screen listening under the request's id; a cancelled request
 * answers nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    private static final class Screen implements FragmentCallback {
        final List<Message> messages = new ArrayList<>();

        @Override
        public void onMessage(Message msg) {
            // Message.obtain(msg) keeps a copy, because a dispatched message can be recycled after
            // onMessage returns.
            messages.add(Message.obtain(msg));
        }

        @Override
        public void onDialogAction(int reqCode) {
        }

        @Override
        public void dismissDialog() {
        }

        @Override
        public void onDismissCleanup() {
        }
    }

    /**
     * Keeps sendRequest's order: the request type is set, the request is stored under its id, then
     * the screen is registered as the listener for that id. The intent carries only the id, so the
     * service looks up everything else in the session.
     */
    private static Intent queue(Application app, BaseInfoObj request, Screen screen) {
        SessionManager session = SessionManager.getInstance();
        session.setRequestType(request.getRequestType());
        session.addRequest(request, request.getRequestId());
        session.addListener(request.getRequestId(), screen);
        return new Intent(app, NetworkService.class).putExtra("requestId", request.getRequestId());
    }

    @Test
    public void queuedRequestIsAnsweredToItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        BaseInfoObj request = new BaseInfoObj();
        // The request type is checked only to come back unchanged in arg2.
        request.setRequestType(1025);
        Screen screen = new Screen();

        Robolectric.buildService(NetworkService.class, queue(app, request, screen)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.messages.size());
        // arg1 carries the result code, and arg2 carries the request type set before queueing.
        assertEquals(NetworkService.RESULT_SERVICE_UNAVAILABLE, screen.messages.get(0).arg1);
        assertEquals(1025, screen.messages.get(0).arg2);
        // removeRequest returns null because the request no longer sits in the session after the
        // service answered.
        assertNull(SessionManager.getInstance().removeRequest(request.getRequestId()));
    }

    @Test
    public void failedQueueAnswersNobody() {
        Application app = RuntimeEnvironment.getApplication();
        BaseInfoObj request = new BaseInfoObj();
        Screen screen = new Screen();
        Intent start = queue(app, request, screen);

        // The queued request is failed before the service starts; the screen must then receive no
        // message at all.
        RequestManager.getInstance().failQueued();
        Robolectric.buildService(NetworkService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, screen.messages.size());
    }
}
