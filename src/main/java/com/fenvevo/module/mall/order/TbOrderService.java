/*
 * Provides the order service bean with only inherited AbstractService behaviour.
 */
package com.fenvevo.module.mall.order;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbOrderService extends AbstractService<TbOrderMapper, TbOrder> {

}
