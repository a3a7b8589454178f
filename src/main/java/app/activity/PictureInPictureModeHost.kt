/*
 * Lets callers add and remove Consumer listeners that receive PictureInPictureInfo updates.
 */
package app.activity

import androidx.core.util.Consumer

interface PictureInPictureModeHost
{
	fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureInfo>)
	fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureInfo>)
}
