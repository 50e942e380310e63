/*
 * Mapper for TbWenjuan that adds nothing to the inherited AbstractMapper operations.
 */
package com.fenvevo.module.wenjuan;

import com.fenvevo.base.AbstractMapper;

public interface TbWenjuanMapper extends AbstractMapper<TbWenjuan> {
}
