/*
 * Adapts a Kotlin lambda to a LiveData Observer and forwards each value to it. Equality and
 * hashCode use the wrapped function, so a new wrapper around the same lambda matches one that is
 * already registered.
 */
package com.galraro.cobwebx.ui.fg

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
                (this.functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
