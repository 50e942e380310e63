<template>
  <div class="login">
    <img class="logo" src="/static/style/mobile/logo/0.png" />
    <group title="${(vux.title!)?html}">
      <x-input title="用户名" v-model="username"></x-input>
      <x-input title="密码" type="password" v-model="password"></x-input>
    </group>
    <x-button type="primary" @click.native="login">登录</x-button>
  </div>
</template>

<script>
import axios from 'axios'
import { Group, XInput, XButton } from 'vux'

export default {
  components: { Group, XInput, XButton },
  data () {
    return { username: '', password: '' }
  },
  methods: {
    login () {
      axios.post('/m/login', { username: this.username, password: this.password }).then(res => {
        if (res.data.code === 0) {
          localStorage.setItem('user', JSON.stringify(res.data.data))
          this.$router.push('/m/m_desktop')
        } else {
          alert(res.data.message)
        }
      })
    }
  }
}
</script>

<style scoped>
.login { padding: 20px; text-align: center; }
.logo { width: 80px; margin: 30px 0; }
</style>
