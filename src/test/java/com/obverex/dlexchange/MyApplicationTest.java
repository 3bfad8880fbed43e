/*
 * Checks the application object's login state at start: with nothing stored it reports logged out
 * with a blank user, and with a token and user stored in preferences a second onCreate restores
 * them.
 */
package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void freshStartIsLoggedOut() {
        // Robolectric builds this application for the test; the next lines check that both static
        // accessors return that same object.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, MyApplication.Companion.getInstance());
        assertFalse(app.isLogin());
        assertEquals(0, app.getUserDetailBean().getUserType());
        assertEquals("", app.getUserDetailBean().getUserID());
    }

    @Test
    public void storedLoginIsRestoredAtStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        UserDetailBean user = new UserDetailBean();
        user.setUserType(5);
        SharedPreferencesTools preferences = SharedPreferencesTools.Companion.getInstance(app);
        preferences.putStringValue("user_token", "t1");
        preferences.putObject("user_data", user, UserDetailBean.class);

        // Robolectric already ran onCreate before the preferences were written, so only this
        // second call can read them.
        app.onCreate();

        assertTrue(app.isLogin());
        assertEquals(5, app.getUserDetailBean().getUserType());
    }
}
