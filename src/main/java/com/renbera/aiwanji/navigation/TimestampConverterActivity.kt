/*
 * Converts in both directions between a Unix timestamp in seconds and a date string, with the
 * pattern and time zone chosen from two spinners. Text watchers on the two fields call the
 * matching one-way conversion, and a change in either spinner re-runs the conversion through
 * updateConversion. The isUpdating flag is shared by all these paths, so the programmatic setText
 * calls don't set off the opposite watcher. initView must attach the listeners before initData
 * seeds the timestamp field, because that seeding is what fills the date field.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityTimestampConverterBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimestampConverterActivity : EngineToolbarActivity<ActivityTimestampConverterBinding>(R.layout.activity_timestamp_converter) {
    /**
     * While true, every watcher and spinner listener does nothing. This stops a conversion's own
     * setText from starting the reverse conversion and looping.
     */
    private var isUpdating = false
    /**
     * Each entry is used directly as the SimpleDateFormat pattern. Its spinner text is read back
     * through selectedItem.
     */
    private val dateFormatTypes = listOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy/MM/dd HH:mm:ss",
        "MM/dd/yyyy HH:mm:ss",
        "dd/MM/yyyy HH:mm:ss",
        "yyyy年MM月dd日 HH时mm分ss秒",
        "EEE, dd MMM yyyy HH:mm:ss z"
    )

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TimestampConverterActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initView() {
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        title = "时间戳转换"
        
        // 初始化日期格式选择器
        binding.spinnerDateFormat.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, dateFormatTypes).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        
        // 日期格式选择器监听
        binding.spinnerDateFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isUpdating) {
                    updateConversion()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.btnCurrentTime.setOnClickListener {
            // The value is in whole seconds, because the millisecond part is dropped by integer
            // division. The watcher below then fills the date field.
            binding.etTimestamp.setText((System.currentTimeMillis() / 1000).toString())
        }

        binding.etTimestamp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An emptied field is skipped, so clearing one side leaves the other unchanged.
                if (!isUpdating && !s.isNullOrEmpty()) {
                    updateTimestampToDate()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!isUpdating && !s.isNullOrEmpty()) {
                    updateDateToTimestamp()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        
        // 初始化时区选择器
        val timeZoneIds = TimeZone.getAvailableIDs()
        // Each entry ends with its zone ID in parentheses, which the update methods cut back out.
        // Sorting goes by the whole string, so the list is ordered by short display name, not by
        // ID.
        val timeZones = timeZoneIds.map { id ->
            val tz = TimeZone.getTimeZone(id)
            "${tz.getDisplayName(false, TimeZone.SHORT)} ($id)"
        }.sorted()
        binding.spinnerTimeZone.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, timeZones).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // 设置当前系统时区为默认选项
        val currentTimeZone = TimeZone.getDefault()
        val currentTimeZoneId = currentTimeZone.id
        val currentTimeZoneDisplay = "${currentTimeZone.getDisplayName(false, TimeZone.SHORT)} ($currentTimeZoneId)"
        // If the system zone's built string is not in the list, indexOf gives -1, which is raised
        // to 0 so the first sorted entry is selected.
        val defaultPosition = timeZones.indexOf(currentTimeZoneDisplay).coerceAtLeast(0)
        binding.spinnerTimeZone.setSelection(defaultPosition)
        
        binding.spinnerTimeZone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isUpdating) {
                    updateConversion()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun initData() {
        // This runs after initView, so the watcher is already attached and the date field is
        // filled at startup too.
        binding.btnCurrentTime.performClick() // 初始化时加载当前时间
    }
    
    /**
     * If both fields have text, the timestamp field is treated as the source, unless it holds no
     * number (such as the invalid-date message).
     */
    private fun updateConversion() {
        if (binding.etTimestamp.text.toString().toLongOrNull() != null) {
            updateTimestampToDate()
        } else if (binding.etDate.text.toString().isNotEmpty()) {
            updateDateToTimestamp()
        }
    }
    
    /**
     * Every failure, whether non-numeric text or a bad spinner value, ends in the catch. The
     * message is written with isUpdating still true, so no reverse parse is tried on it.
     */
    private fun updateTimestampToDate() {
        isUpdating = true
        try {
            // The seconds are scaled to milliseconds for Date. For example, 1700000000 becomes
            // 1700000000000.
            val stamp = binding.etTimestamp.text.toString().toLong() * 1000
            val format = binding.spinnerDateFormat.selectedItem.toString()
            val timeZone = binding.spinnerTimeZone.selectedItem.toString()
            // The ID is taken from between the last "(" and the last ")". For an entry ending in
            // "(Asia/Shanghai)", the result is Asia/Shanghai.
            val timeZoneId = timeZone.substring(timeZone.lastIndexOf("(") + 1, timeZone.lastIndexOf(")"))
            
            // The default locale sets the language of names such as those from EEE and MMM. Those
            // names must match when parsing.
            val dateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
                this.timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            binding.etDate.setText(dateFormat.format(Date(stamp)))
        } catch (e: Exception) {
            binding.etDate.setText("无效时间戳")
        }
        // The flag is cleared only after setText returns, so the field watchers fired by setText
        // see true.
        isUpdating = false
    }
    
    private fun updateDateToTimestamp() {
        isUpdating = true
        try {
            val dateStr = binding.etDate.text.toString()
            val format = binding.spinnerDateFormat.selectedItem.toString()
            val timeZone = binding.spinnerTimeZone.selectedItem.toString()
            val timeZoneId = timeZone.substring(timeZone.lastIndexOf("(") + 1, timeZone.lastIndexOf(")"))
            
            val dateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
                this.timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            // The text must match the selected pattern and zone, or parse throws and the catch
            // writes the error text.
            val date = dateFormat.parse(dateStr)
            // A null result falls back to 0. Dividing by 1000 drops milliseconds, so the value is
            // in the same seconds unit as the timestamp field.
            val timestamp = (date?.time ?: 0L) / 1000
            binding.etTimestamp.setText(timestamp.toString())
        } catch (e: Exception) {
            binding.etTimestamp.setText("无效日期格式")
        }
        isUpdating = false
    }
}
