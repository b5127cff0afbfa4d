/*
 * Shows the notification messages stored in the Room database as a vertical list with dividers, or
 * a placeholder text when none are stored. onCreate reads every row once, casts the result to
 * ArrayList and hands it to NotificationAdaptor, so later database changes are not reflected until
 * the activity is created again. Both the toolbar's up arrow and the back key lead to
 * MainActivity. LocaleHelper wraps the base context so that strings resolve in the selected
 * language.
 */
package com.bribenix.activities.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.bribenix.R
import com.bribenix.activities.mainactivity.MainActivity
import com.bribenix.adapter.notification.NotificationAdaptor
import com.bribenix.sqliteroom.AppDatabase
import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages
import com.bribenix.utilities.common.LocaleHelper

class NotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        val tvNoteMsg = findViewById<TextView>(R.id.tvNoteMsg)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.not))
        val rvNotification = findViewById<RecyclerView>(R.id.rvNotifictions)
        rvNotification.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvNotification.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val notifications: ArrayList<MSNotificationMessages>
        val roomDatabase = AppDatabase.getAppDatabase(this)
        val notificationMessagesDao = roomDatabase!!.notificationMessagesDao()
        // The DAO result is cast to ArrayList because NotificationAdaptor's constructor takes that
        // type.
        notifications = notificationMessagesDao.allNotifications as ArrayList<MSNotificationMessages>
        // With zero rows tvNoteMsg is shown. The adapter is still attached below with the empty
        // list, so the list area stays blank behind the message.
        if(notifications.size==0){
            tvNoteMsg.visibility = View.VISIBLE
            Log.e("LOCAL if ","VISIBILIT")}
            else{
            tvNoteMsg.visibility = View.GONE
            Log.e("LOCAL else","VISIBILIT")

        }
        val arrayAdapter = NotificationAdaptor(notifications)
        rvNotification.adapter  = arrayAdapter
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when(menuItem.itemId){
            // The up arrow is routed through onBackPressed so it takes the same path back to
            // MainActivity as the back key.
            android.R.id.home->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, MainActivity is started explicitly and this activity is
        // finished, so leaving this screen always opens MainActivity.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is passed to super, so resources such as R.string.not resolve in the
        // locale LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang")
    }

}
