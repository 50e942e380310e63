/*
 * Mapper for TbWenjuanRecord that adds nothing to the inherited AbstractMapper operations.
 */
package com.fenvevo.module.wenjuan;

import com.fenvevo.base.AbstractMapper;

public interface TbWenjuanRecordMapper extends AbstractMapper<TbWenjuanRecord> {
}
