package com.fenvevo.sys.menu;

import java.util.List;

/**
 * 前端路由
 */
public class Router {
    private final String path;
    private final String component;
    /** 路由所在的菜单路径名称 */
    private final List<String> meta;

    public Router(String path, String component, List<String> meta) {
        this.path = path;
        this.component = component;
        this.meta = meta;
    }

    public String getPath() {
        return path;
    }

    public String getComponent() {
        return component;
    }

    public List<String> getMeta() {
        return meta;
    }
}
