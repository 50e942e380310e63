/*
 * Provides the oscar info service bean with only inherited AbstractService behaviour.
 */
package com.fenvevo.module.oscar;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class TbOscarInfoService extends AbstractService<TbOscarInfoMapper, TbOscarInfo> {

}
