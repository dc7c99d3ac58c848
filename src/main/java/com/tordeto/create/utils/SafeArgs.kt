/*
 * Contract for argument holders that can turn themselves into a Bundle.
 */
package com.tordeto.create.utils

import android.os.Bundle

interface SafeArgs {
    fun toBundle(): Bundle
}
