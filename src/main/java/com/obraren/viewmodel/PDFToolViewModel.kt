/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.obraren.viewmodel

import androidx.lifecycle.ViewModel

class PDFToolViewModel : ViewModel()
