package com.elnenia;

/**
 * 资源索引类
 * 
 * @ClassName: R
 * 
 */
public final class R {

}
