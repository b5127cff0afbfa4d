/*
 * Receives incoming SMS broadcasts, joins the bodies of all PDUs in the "pdus" extra into one
 * string, and splits it on single spaces. When there are at least ten tokens, the first nine are
 * concatenated and compared with a fixed registration prefix. In either outcome only token lengths
 * are logged.
 */
package com.bribenix.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsListener extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";
    public static String mobOTP = "";


    public void onReceive(Context context, Intent intent) {
        Log.e("CHECKSTATUS", "ON RECEIVE");
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);
            String smsMessageStr = "";
            // A long message can arrive as several PDUs, so the bodies are concatenated in order
            // to rebuild the full text before it is split.
            for (int i = 0; i < sms.length; ++i) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) sms[i]);

                smsMessageStr += smsMessage.getMessageBody();
                Log.e("SMS", "\tSMS\t" + smsMessageStr.length());
            }

            // Splitting on a single space means double spaces produce empty tokens, which shift
            // the token positions checked below.
            String[] splitSMS = smsMessageStr.split(" ");

            Log.e("otp1","" + splitSMS.length);

            for(int j = 0; j< splitSMS.length; j++){
                Log.e("otp1" , "nmdfvdbfhv" + splitSMS[j].length());
            }

            // At least 10 tokens are required. The first nine are joined without spaces and
            // compared with a space-free prefix.
            if (splitSMS.length >= 10) {
                String Con = "";
                for (int i = 0; i < 9; i++) {
                    Con += splitSMS[i];
                }
                Log.e("otp1", "\t\tCON\t\t" + Con);

                try {
                    if (Con.trim().equals("WelcometoGujratCareerMitraYourregistrationOTPis")) {

                        // Token 9 is the word right after the nine-word prefix. Only its length
                        // is logged.
                        Log.e("otp2", "" + splitSMS[9].length());

                    } else {
                        // Index 7 exists here because at least ten tokens were required above.
                        Log.e("otp3", "" + splitSMS[7].length());
                    }
                } catch (Exception E) {
                }
            }
        }
    }
}
