package com.raltatro.tielement.ui.splash;

/**
 * @description: 启动页
 */
public interface SplashContract {

}
