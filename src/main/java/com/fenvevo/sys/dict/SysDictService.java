/*
 * Looks up dictionary labels through a static map. The map is filled lazily from all dictionary
 * rows, keyed by type and value, and is emptied whenever entries are batch inserted or deleted.
 */
package com.fenvevo.sys.dict;

import com.fenvevo.base.AbstractService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SysDictService extends AbstractService<SysDictMapper, SysDict> {

    /**
     * Keys have the form type-value, e.g. type gender and value 1 give gender-1; being static, the
     * map is shared by all instances.
     */
    public static final Map<String, String> dict = new HashMap<>();

    private void init() {
        if (dict.isEmpty()) {
            List<SysDict> all = dao.findAll();
            all.forEach(x -> {
                dict.put(x.getType() + "-" + x.getValue(), x.getLabel());
            });
        }
    }

    /** 字典变更后清空缓存，下次查询时重新加载 */
    @Override
    public synchronized void batchInsert(List<SysDict> list) {
        super.batchInsert(list);
        dict.clear();
    }

    @Override
    public synchronized void batchDelete(List<SysDict> list) {
        super.batchDelete(list);
        dict.clear();
    }

    /**
     * A missing key yields a fixed placeholder label instead of null.
     */
    public synchronized String getLabel(String type, String value) {
        init();
        String label = dict.get(type + "-" + value);
        if (label == null) {
            label = "未配置";
        }
        return label;
    }

}
