/*
 * Stores the bean factory in a static field during post-processing, letting objects Spring did not
 * create look beans up by type.
 */
package com.fenvevo.base.util;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.stereotype.Component;

/**
 * 静态获取bean。作为BeanFactoryPostProcessor在所有普通bean之前得到beanFactory，
 * 所以AbstractMapper的常量初始化时即可使用。
 */
@Component
public class SpringUtils implements BeanFactoryPostProcessor {

    private static ConfigurableListableBeanFactory beanFactory;

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory factory) throws BeansException {
        beanFactory = factory;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Throws NullPointerException if called before that, and Spring's exception when no bean
        // or several beans match the type.
        return beanFactory.getBean(clazz);
    }
}
