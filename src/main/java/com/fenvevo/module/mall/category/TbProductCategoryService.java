/*
 * Provides the product category service bean, relying only on the operations it inherits from
 * AbstractService.
 */
package com.fenvevo.module.mall.category;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbProductCategoryService extends AbstractService<TbProductCategoryMapper, TbProductCategory> {


}
