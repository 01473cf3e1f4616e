package com.elnenia.ui.common.view;

/**
 * 枚举，表示滑动的方向
 */
enum SlideDirection
{
    /** 向左 */
    LEFT,
    /** 向右 */
    RIGHT
}
