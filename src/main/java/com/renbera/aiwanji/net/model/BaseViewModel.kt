/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.renbera.aiwanji.net.model

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel()
