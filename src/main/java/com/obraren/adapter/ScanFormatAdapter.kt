/*
 * Shows a vertical list with one row per section, setting each row's title and giving its inner
 * RecyclerView a fresh ScanRecentAdapter. The outer RecyclerView gets its layout manager here as
 * soon as this adapter is built.
 */
package com.obraren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.bean.ScanFormatBean
import com.obraren.module_launch.R

// One section per ScanFormatBean: its title and a grid of its items (ScanRecentAdapter).
class ScanFormatAdapter(
    private val list: List<ScanFormatBean>,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<ScanFormatAdapter.SectionHolder>() {

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_format_title)
        val items: RecyclerView = view.findViewById(R.id.rv_format_items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scan_format_section, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = list[position]
        holder.title.text = section.scanTitle
        // A new adapter is made on every bind, so a recycled row never keeps the previous
        // section's items; toMutableList hands it a separate list.
        holder.items.adapter = ScanRecentAdapter(section.scanItemList.toMutableList())
    }

    override fun getItemCount(): Int = list.size
}
