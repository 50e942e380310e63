/*
 * Frontend route holding a path, a component and the menu names leading to it.
 */
package com.fenvevo.sys.menu;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 前端路由
 */
@Data
@AllArgsConstructor
public class Router {
    private String path;
    private String component;
    /** 路由所在的菜单路径名称 */
    private List<String> meta;
}
