/*
 * Holds a style's id and its plugin definitions. The list starts as an empty ArrayList, and
 * setItems replaces the list reference itself.
 */
package com.elnenia.core;

import java.util.ArrayList;
import java.util.List;

public final class PluginStyle
{
    private List<PluginDefine> items = new ArrayList<PluginDefine>();

    public final List<PluginDefine> getItems()
    {
        return items;
    }
    
    public final void setItems(List<PluginDefine> items)
    {
        this.items = items;
    }
    
    private int styleId;
    
    public final int getStyleId()
    {
	    return styleId;
    }
    
    public final void setStyleId(int styleId)
    {
	    this.styleId = styleId;
    }
    
}
