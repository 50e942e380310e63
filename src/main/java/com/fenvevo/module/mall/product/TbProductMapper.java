/*
 * Declares the product mapper, adding nothing to AbstractMapper.
 */
package com.fenvevo.module.mall.product;

import com.fenvevo.base.AbstractMapper;

public interface TbProductMapper extends AbstractMapper<TbProduct> {


}
