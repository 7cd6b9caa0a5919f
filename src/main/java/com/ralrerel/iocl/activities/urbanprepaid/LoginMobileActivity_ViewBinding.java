/*
 * Links LoginMobileActivity's annotated fields and click method to the layout. The constructor
 * looks up three views by id, fails if one is missing or of the wrong type, and writes them
 * straight into the activity's fields. It also wires the login button to moveToNextScreen through
 * a debouncing listener. unbind undoes all of this and may be called only once.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LoginMobileActivity_ViewBinding implements Unbinder {
    private LoginMobileActivity target;

    private View loginBtn;

    public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
        this.target = target;

        target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edtMobileNo, "field 'edtMobileNo'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);

        loginBtn = Utils.findRequiredView(source, R.id.loginBtn, "method 'moveToNextScreen'");
        loginBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveToNextScreen();
            }
        });
    }

    @Override
    public void unbind() {
        LoginMobileActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobileNo = null;
        target.progressBar = null;
        target.errorMessageET = null;

        // Removing the listener drops the button's reference to the activity.
        loginBtn.setOnClickListener(null);
        loginBtn = null;

    }
}
