/*
 * Public marker interface that declares no methods for implementers.
 */
package com.elnenia.ui.common.view;

public interface SpaceSelectionMarker
{
    
}
