package com.tordeto.create.utils

import androidx.fragment.app.Fragment

/**
 * An empty fragment
 */
class EmptyFragment : Fragment()
