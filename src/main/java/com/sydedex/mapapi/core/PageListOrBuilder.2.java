package com.sydedex.mapapi.core;

import com.google.a.dx;

public abstract interface PageListOrBuilder extends dx
{
	
}
