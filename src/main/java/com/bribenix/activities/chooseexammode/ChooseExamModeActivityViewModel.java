/*
 * Routes the examiner into an online or offline exam flow, recording the choice in the "examMode"
 * preference file before leaving this screen. Both click handlers re-check connectivity at click
 * time, so the value taken in the constructor is replaced before it is read. The online path saves
 * isModeSet and isOnline as true and opens the online student search. The offline path first shows
 * a confirmation dialog. Only its OK button clears examMode, keeps isModeSet alone, and opens the
 * student list for the school id saved in the "BRIBENIX" preferences.
 */
package com.bribenix.activities.chooseexammode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.DialogManager;

public class ChooseExamModeActivityViewModel extends BaseActivityViewModel {

    /**
     * Refreshed on every click and read only inside the two click handlers.
     */
    private boolean isNetworkConnected;
    private ChooseExamModeActivityListener listener;

    public ChooseExamModeActivityViewModel(AppCompatActivity context, ChooseExamModeActivityListener listener) {
        super(context);
        this.listener = listener;
        isNetworkConnected = Connectivity.isConnected(getContext());
    }

    public void onExamModeOnlineClick() {
        isNetworkConnected = Connectivity.isConnected(getContext());
        if (isNetworkConnected) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("examMode", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isModeSet", true);
            editor.putBoolean("isOnline", true);
            editor.apply();
            Intent intent = new Intent(new Intent(getContext(), SearchStudentOnlineActivity.class));
            getContext().startActivity(intent);
            getContext().overridePendingTransition(R.anim.card_slide_right_in, R.anim.card_slide_right_out);
            getContext().finish();
        } else {
            // With no connection nothing is saved and the user stays on this screen.
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name),getContext().getString(R.string.lblinternetConnectionForExam));
        }
    }

    public void onExamModeOfflineClick() {
        isNetworkConnected = Connectivity.isConnected(getContext());
        // The offline mode still needs a connection at this point; without one a different message
        // is shown and no dialog opens.
        if (isNetworkConnected) {
              alertDialogOfflineExam(getContext(),getContext().getString(R.string.lblImportantInstruction),getContext().getString(R.string.lblExamConductInstr));
        } else {
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.lblinternetConnectionForOfflineStudList));
        }
    }

    /**
     * Builds a custom, non-cancelable OK/Cancel dialog from alert_dialog_ok_cancel, so only its
     * buttons close it. Any exception while building or showing it is printed and swallowed, and
     * the user then sees no dialog.
     */
    private void alertDialogOfflineExam(final Context c, String title, String msg){
        try {
            View v = View.inflate(c, R.layout.alert_dialog_ok_cancel, null);

            final AlertDialog alert = new AlertDialog.Builder(c).create();
            alert.setView(v);
            alert.setCancelable(false);

            TextView tvTitle = v.findViewById(R.id.tvTitle);
            tvTitle.setText(title);

            TextView tvMsg = v.findViewById(R.id.tvMsg);
            tvMsg.setText(msg);

            Button btnOk = v.findViewById(R.id.btnOk);
            btnOk.setText(c.getString(R.string.msgAlertBtnOk));
            // Cancel keeps the label set in the layout, and it only closes the dialog, leaving the
            // exam mode unchanged.
            Button btnCancel = v.findViewById(R.id.btnCancel);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    // A missing SCHOOL_ID yields an empty string, which is still passed on as the
                    // LOGIN_SCHOOL_ID extra.
                    String school_id = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).getString("SCHOOL_ID", "");
                    SharedPreferences.Editor editor1 = getContext().getSharedPreferences("examMode", Context.MODE_PRIVATE).edit();
                    // Clearing first removes any isOnline left by an earlier online choice.
                    // Afterwards examMode holds only isModeSet=true, and readers of isOnline fall
                    // back to their default.
                    editor1.clear();
                    editor1.apply();
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("examMode", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isModeSet", true);
                    editor.apply();
                    Intent intent = new Intent(getContext(), StudentListActivity.class);
                    intent.putExtra("LOGIN_SCHOOL_ID", school_id);
                    getContext().startActivity(intent);
                    getContext().overridePendingTransition(R.anim.card_slide_right_in, R.anim.card_slide_right_out);
                    getContext().finish();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });

            // A transparent window background lets the inflated layout's own background form the
            // visible dialog shape.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wlp = alert.getWindow().getAttributes();

            // Set on the window attributes before show so that the style's animation is used when
            // the dialog appears.
            wlp.windowAnimations = R.style.DialogAnimation;

            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
}

    public interface ChooseExamModeActivityListener extends BaseViewModelListener {

    }
}
