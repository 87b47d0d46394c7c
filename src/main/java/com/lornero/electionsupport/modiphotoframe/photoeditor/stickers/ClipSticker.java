/*
 * An empty class, with no fields or methods of its own.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.stickers;

public class ClipSticker {
}
