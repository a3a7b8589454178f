/*
 * Lets callers add and remove Consumer listeners that receive MultiWindowInfo updates.
 */
package app.activity

import androidx.core.util.Consumer

interface MultiWindowModeHost
{
	fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowInfo>)
	fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowInfo>)
}
