package com.elnenia.ui.image;

/**
 * Has no methods; it types the listener carried by LoadMessage and ImageTask.
 */
abstract public interface LoadListener2
{
}
