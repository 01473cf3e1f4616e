package com.elnenia.ui.image;

/**
 * Has no methods; it types the listener carried by LoadMessage and LoadRequest.
 */
abstract public interface LocalLoadListener
{
}
