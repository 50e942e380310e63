package com.fenvevo.sys.dict;

import com.fenvevo.base.AbstractService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SysDictService extends AbstractService<SysDictMapper, SysDict> {

    public static final Map<String, String> dict = new HashMap<>();

    private void init() {
        if (dict.isEmpty()) {
            List<SysDict> all = dao.findAll();
            all.forEach(x -> {
                String previous = dict.put(x.getType() + "-" + x.getValue(), x.getLabel());
            });
        }
    }

    public String getLabel(String type, String value) {
        init();
        String label = dict.get(type + "-" + value);
        if (label == null) {
            label = "未配置";
        }
        return label;
    }

}
