/*
 * Spring service for TbWenjuan that adds nothing to what AbstractService does through its mapper.
 */
package com.fenvevo.module.wenjuan;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
/**
* @Package com.fenvevo.module.wenjuan
*/
public class TbWenjuanService extends AbstractService<TbWenjuanMapper, TbWenjuan> {
}
