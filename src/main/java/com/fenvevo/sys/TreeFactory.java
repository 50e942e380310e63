/*
 * Turns flat lists whose items point to a parent id into forests. One version handles generic maps
 * for menus, and one handles AbstractEntity. Each public method picks the root items first.
 * Recursion then attaches every item whose parent id equals a node's id to that node. The input
 * items themselves are changed and returned.
 */
package com.fenvevo.sys;

import com.fenvevo.base.AbstractEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeFactory {

    /**
     * 菜单专用
     * @param list
     * @return
     */
    public static List<Map<String, Object>> buildLM(List<Map<String, Object>> list) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> n : list) {
            // Parent ids are compared as text here, so Integer 0, Long 0 and the string "0" all
            // mark a root.
            if ("0".equals(String.valueOf(n.get("parentId")))) {
                data.add(findLMChild(n, list));
            }
        }
        return data;
    }

    private static Map<String, Object> findLMChild(Map<String, Object> n, List<Map<String, Object>> list) {
        for (Map<String, Object> m : list) {
            // 在有父子关系的情况下
            if (n.get("id").equals(m.get("parentId"))) {
                // 已经有了 children
                List result = (List) n.get("children");
                if (result == null) {
                    result = new ArrayList();
                }
                // 递归查找
                result.add(findLMChild(m, list));
                n.put("children", result);
            }
        }
        return n;
    }

    /**
     * 系统树工厂 通用工具
     * @param list
     * @return
     */
    public static List build(List<? extends AbstractEntity> list) {
        List<AbstractEntity> data = new ArrayList<>();
        for (AbstractEntity n : list) {
            // Both 0 and -1 mark a root. Children are appended to each node's existing children
            // list, which must be non-null. Building the same list twice therefore adds every
            // child a second time.
            if (n.getParentId() == 0
                    || n.getParentId()==-1
            ) { // 根节点
                data.add(findChild(n, list));
            }
        }
        return data;
    }

    private static AbstractEntity findChild(AbstractEntity n, List<? extends AbstractEntity> list) {
        for (AbstractEntity m : list) {
            // 在有父子关系的情况下
            if (n.getId().equals(m.getParentId())) {
                // 递归查找
                n.getChildren().add(findChild(m ,list));
            }
        }
        return n;
    }
}
