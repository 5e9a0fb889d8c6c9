/*
 * Holds the icon, name and selection checkbox views of one app row, looked up once when the holder
 * is created so that binding code can set them directly.
 */
package com.renbera.aiwanji.navigation

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbera.aiwanji.R

class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivAppIcon: ImageView = itemView.findViewById(R.id.ivAppIcon)
    val tvAppName: TextView = itemView.findViewById(R.id.tvAppName)
    val cbSelect: CheckBox = itemView.findViewById(R.id.cbSelect)
}
