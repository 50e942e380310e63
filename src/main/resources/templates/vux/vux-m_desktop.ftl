<template>
  <div>
    <x-header :left-options="{showBack: false}">${(vux.title!)?html}</x-header>
    <grid :cols="5">
<#list 1..10 as i>
<#assign menu = (vux["menu" + i])!"">
<#if menu?has_content>
      <grid-item label="${menu?html}" link="/m/${menu?html}"></grid-item>
</#if>
</#list>
    </grid>
  </div>
</template>

<script>
import { XHeader, Grid, GridItem } from 'vux'

export default {
  components: { XHeader, Grid, GridItem }
}
</script>
