/*
 * Holds the mapper output directory and route file directory for Express generation.
 */
package com.fenvevo.gen.express;

import lombok.Data;

@Data
public class Express {
    String sqlMapperPath;
    String routePath;
}
