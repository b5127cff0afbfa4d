/*
 * Builds and shows two styled, non-cancelable alert dialogs from layouts, each closed only by its
 * buttons. Neither dialog reports back to the caller which button was pressed.
 */
package com.bribenix.utilities.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;

public class DialogManager {
    String sortWise = "";


    /**
     * Any exception while inflating, finding views or showing is caught and printed, so a failure
     * shows no dialog and does not reach the caller.
     */
    public static void alertDialog(Context cntx, String strTitle, String strMsg) {
        final AlertDialog alert;
        try {
            View v = View.inflate(cntx, R.layout.alert_dialog, null);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(cntx);
            alert = alertBuilder.create();
            alert.setView(v);
            // With cancel disabled, back presses and outside taps leave the dialog open, and only
            // OK closes it.
            alert.setCancelable(false);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvMsg = v.findViewById(R.id.tvMsg);
            tvTitle.setText(strTitle);
            tvMsg.setText(strMsg);
            Button butOk = v.findViewById(R.id.btnOk);
            // The OK label comes from msgBtnOk and replaces whatever text the layout sets.
            butOk.setText(cntx.getString(R.string.msgBtnOk));
            butOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            // A transparent window background lets the inflated layout's own shape and color show,
            // and the style supplies the open and close animations.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike alertDialog, nothing here is caught, so a missing view id or an invalid context
     * throws to the caller. Both buttons only dismiss the dialog.
     */
    public static void alertCustomDialog(Context cntx, String strTitle, String strMsg) {
        final AlertDialog alert1;

        View v1 = View.inflate(cntx, R.layout.btn_dialog, null);
        AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder(cntx);
        alert1 = alertBuilder1.create();
        alert1.setView(v1);
        alert1.setCancelable(false);

        TextView tvTitle = v1.findViewById(R.id.tvTitle);
        TextView tvMsg = v1.findViewById(R.id.tvMsg);
        tvTitle.setText(strTitle);
        tvMsg.setText(strMsg);

        Button butOk = v1.findViewById(R.id.btnOk);
        Button btnCancel = v1.findViewById(R.id.btnCancel);

        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                alert1.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                alert1.dismiss();
            }
        });
        alert1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert1.show();
    }
}
