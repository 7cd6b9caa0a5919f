/*
 * Receives SMS Retriever broadcasts and passes the result to a listener. A SUCCESS status passes
 * the consent intent carried in the extras to onSucces. A TIMEOUT status calls onFailure. Any
 * other action or status code ends without a callback.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Callback used by onReceive. It must be assigned before an SMS_RETRIEVED broadcast is
     * delivered.
     */
    public SmsBroadcastReceivedListener smsBroadcastReceiverListener;

    public interface SmsBroadcastReceivedListener {
        void onSucces(Intent intent);
        void onFailure();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras= intent.getExtras();
            // The status is read from the extras and cast to Status, so the broadcast is expected
            // to carry EXTRA_STATUS.
            Status mStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            switch (mStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // consent intent for reading the OTP message
                    Intent otpIntent =(Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSucces(otpIntent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    smsBroadcastReceiverListener.onFailure();
                    break;
            }
        }
    }
}
