/*
 * Describes the scanner's feature menu as static data. The formats getter builds four titled
 * groups of ScanItemBean entries for photo scanning, object recognition, PDF tools and
 * image-to-document conversion, and addTabs adds four tabs with the same titles in the same order.
 * Nothing is stored between calls: each read of formats allocates fresh lists, and addTabs only
 * appends to the TabLayout it is given.
 */
package com.obraren.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.image.scanner.R
import com.obraren.bean.ScanFormatBean
import com.obraren.bean.ScanItemBean

class ScanFormatViewModel : ViewModel() {
    /**
     * Rebuilt on every access, so callers that read it repeatedly get new, independent lists each
     * time; cache the result if identity or cost matters.
     */
    val formats: List<ScanFormatBean>
        get() {
            val list = ArrayList<ScanFormatBean>()

            //拍照扫描
            val photoItems = ArrayList<ScanItemBean>()
            // Each entry holds a string key, a title, a subtitle, a flag and an icon. The keys
            // "file" and "certificate" match ScanFileViewModel.FILE and CERTIFICATE. Every entry
            // here passes false for the flag.
            photoItems.add(
                ScanItemBean(
                    "file",
                    "文件扫描",
                    "比打印机更清晰",
                    false,
                    R.mipmap.icon_scan_main_file
                )
            )

            photoItems.add(
                ScanItemBean(
                    "certificate",
                    "证件扫描",
                    "生成A4复印件",
                    false,
                    R.mipmap.icon_scan_id_card
                )
            )

            photoItems.add(
                ScanItemBean(
                    "text",
                    "文字识别",
                    "一件复制到文档",
                    false,
                    R.mipmap.icon_scan_main_txt
                )
            )

            photoItems.add(
                ScanItemBean(
                    "translate",
                    "翻译",
                    "一键全文翻译",
                    false,
                    R.mipmap.icon_scan_translate
                )
            )

            //万物识别

            val recognitionItems = ArrayList<ScanItemBean>()

            // All nine recognition entries share the same subtitle and differ only in key, title
            // and icon.
            recognitionItems.add(
                ScanItemBean(
                    "common",
                    "通用扫描",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_common
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "plant",
                    "植物识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_plant
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "animal",
                    "动物扫描",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_animal
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "dish",
                    "菜品识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_dish
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "wine",
                    "红酒识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_wine
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "currency",
                    "货币识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_currency
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "landmark",
                    "地标识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_landmark
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "logo",
                    "品牌logo识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_logo
                )
            )

            recognitionItems.add(
                ScanItemBean(
                    "fruits",
                    "果蔬识别",
                    "识别眼前万物",
                    false,
                    R.mipmap.icon_format_fruit
                )
            )

            //PDF工具
            val pdfItems = ArrayList<ScanItemBean>()

            // Icons for the last two groups come from com.obraren.module_launch.R, written out in
            // full, while the first two groups use the imported com.image.scanner.R.
            pdfItems.add(
                ScanItemBean(
                    "change_word",
                    "生成Word",
                    "比打印机更清晰",
                    false,
                    com.obraren.module_launch.R.mipmap.icon_generate_word
                )
            )

            pdfItems.add(
                ScanItemBean(
                    "change_excel",
                    "生成Excel",
                    "生成A4复印件",
                    false,
                    com.obraren.module_launch.R.mipmap.icon_generate_excel
                )
            )

            //图片转文档
            val fileItems = ArrayList<ScanItemBean>()

            // The group titled 图片转文档 holds three entries with keys prefixed "format_", while the
            // PDF tools group uses the "change_" prefix.
            fileItems.add(
                ScanItemBean(
                    "format_word",
                    "提取Word",
                    "一件复制到文档",
                    false,
                    com.obraren.module_launch.R.mipmap.icon_get_word
                )
            )

            fileItems.add(
                ScanItemBean(
                    "format_excel",
                    "提取表格",
                    "一键全文翻译",
                    false,
                    com.obraren.module_launch.R.mipmap.icon_get_excel
                )
            )

            fileItems.add(
                ScanItemBean(
                    "format_pdf",
                    "生成PDF",
                    "一键全文翻译",
                    false,
                    com.obraren.module_launch.R.mipmap.icon_get_pdf
                )
            )

            // Group order fixes display order, and it must stay aligned with addTabs so that tab
            // position i and formats[i] carry the same title.
            list.add(ScanFormatBean("拍照扫描", photoItems))
            list.add(ScanFormatBean("万物识别", recognitionItems))
            list.add(ScanFormatBean("PDF工具", pdfItems))
            list.add(ScanFormatBean("图片转文档", fileItems))
            for (i in 0 until 10) {
            }

            return list
        }

    /**
     * Appends the four tabs after any tabs already on the layout. Calling it twice yields eight
     * tabs, which would break the one-to-one match with formats.
     */
    fun addTabs(tabLayout: TabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("拍照扫描"))
        tabLayout.addTab(tabLayout.newTab().setText("万物识别"))
        tabLayout.addTab(tabLayout.newTab().setText("PDF工具"))
        tabLayout.addTab(tabLayout.newTab().setText("图片转文档"))
    }
}
