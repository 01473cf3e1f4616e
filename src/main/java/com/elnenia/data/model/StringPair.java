/*
 * Holds two mutable strings, each null until its setter is called.
 */
package com.elnenia.data.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 字符串对
 *
 */
public final class StringPair {

    @Getter
    @Setter
    private String first = null;

    @Getter
    @Setter
    private String second = null;

}
