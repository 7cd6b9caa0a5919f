/*
 * Starts the sign-in screen the way the launcher does. It checks that the user ID and password
 * fields are visible and that the maps key from the login routes reaches preferences. With the
 * start.print system property set to true, it also prints the screen's texts and both field hints.
 * A second test checks that an empty password is refused on the device.
 */
package com.ralrerel.iocl.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the launcher's sign-in screen. Run alone with -Dstart.print=true, it prints
 * what the first screen shows (the README's start command).
 */
public class LoginStartTest extends AppTest {

    @Test
    public void startShowsSignInFormAndStoresMapsKey() {
        // The launch intent comes from the package manager, so the activity started is the one the
        // manifest declares for the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = start(LoginActivity.class, launch);

        View userId = login.findViewById(R.id.usernameET);
        View password = login.findViewById(R.id.passwordET);
        assertEquals(View.VISIBLE, userId.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        // Waited for rather than asserted at once, since the key may be stored after the screen
        // has started.
        waitUntil(() -> LoginRoutes.MAPS_KEY.equals(PreferenceManager.getInstance().getGoogleMapsKey()));

        // Boolean.getBoolean reads a system property, not an environment variable; it is false
        // unless the property is exactly "true", ignoring case.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("LoginActivity shows: " + texts(login.getWindow().getDecorView()));
            System.out.println("fields: user ID (" + ((EditText) userId).getHint() + "), password (" + ((EditText) password).getHint() + ")");
        }
    }

    @Test
    public void signInWithEmptyPasswordShowsRequiredMessage() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), "fleetuser");
        click(login.findViewById(R.id.loginBtn));

        EditText error = login.findViewById(R.id.error_message_ET);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(login.getString(R.string.username_password_required), error.getText().toString());
        // Only a user ID is typed, and no authenticate request is sent.
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("AuthenticateUserEncrptMobApp")));
    }
}
