/*
 * Adapts a list of notification messages for a RecyclerView. Each row is inflated from
 * notification_item, and bindItems writes the message text and its date/time string into that row.
 */
package com.bribenix.adapter.notification

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bribenix.R
import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages
import java.util.ArrayList

class NotificationAdaptor(val notificationList: ArrayList<MSNotificationMessages>) : RecyclerView.Adapter<NotificationAdaptor.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the list directly; getItemCount keeps it within 0 until the list's
        // size.
        holder.bindItems(notificationList[position])
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(mNotificationMessages: MSNotificationMessages) {
            // The views are looked up again on every bind instead of being cached in the holder.
            val tvMassage = itemView.findViewById<TextView>(R.id.tvMassage)
            val tvDateTime = itemView.findViewById<TextView>(R.id.tvDateTime)
            tvMassage.text = mNotificationMessages.notificationMsg
            tvDateTime.text = mNotificationMessages.dateTime
        }
    }
}
