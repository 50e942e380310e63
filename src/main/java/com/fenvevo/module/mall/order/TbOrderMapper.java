/*
 * Declares the order mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.mall.order;

import com.fenvevo.base.AbstractMapper;

public interface TbOrderMapper extends AbstractMapper<TbOrder> {

}
