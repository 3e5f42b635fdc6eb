// Runs in Maven's initialize phase (gmavenplus). Maven never puts an AAR on a class path: this unpacks each
// resolved AAR under target/aars, points the artifact at its classes.jar, then compiles the app's res with
// the AARs' res through Debian's aapt v1 into target/resources.ap_ and the libraries' R classes.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(aars, "${artifact.artifactId}-${artifact.version}")
    if (!dir.exists()) {
        ant.unzip(src: artifact.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.exists()) rewriteRes(res)
    }
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    artifact.artifactHandler = handler
    artifact.file = new File(dir, 'classes.jar')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    }
}

def gen = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
def stamp = new File(target, 'aapt.stamp')
def appRes = new File(project.basedir, 'src/main/res')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def newest = ([manifest] + (appRes.exists() ? appRes.listFiles().collectMany { it.listFiles().toList() } : []))*.lastModified().max()
if (!stamp.exists() || stamp.lastModified() < newest || !apk.exists()) {
    ant.delete(dir: gen)
    gen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
               '-M', manifest.path, '-I', project.properties['framework.res'],
               '-F', apk.path, '-J', gen.path, '--custom-package', 'aapt.unused',
               '--extra-packages', packages.unique().join(':')]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    def p = cmd.execute()
    def out = new StringBuffer()
    p.consumeProcessOutput(out, out)
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + out)
    ant.delete(dir: new File(gen, 'aapt'))
    // android:lStar (API 31) was left out of the res; its index reads the library's own lStar instead.
    gen.eachFileRecurse { f ->
        if (f.name == 'R.java') f.text = f.text.replaceAll(/(public static int ColorStateListItem)_lStar = (\d+);/,
                '$1_lStar = $2;\n        $1_android_lStar = $2;')
    }
    stamp.text = ''
}

// aapt v1 reads neither aapt2-era syntax nor symbols that API 29's framework-res lacks: rewrite a copy.
def rewriteRes(File res) {
    def macros = [:]
    res.eachDir { d ->
        def qualifier = d.name =~ /-v(\d+)/
        if (qualifier.find() && (qualifier.group(1) as int) > 29) d.deleteDir()
    }
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8')
        def original = t
        t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
        while (t.contains('@macro/')) t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
        if (f.parentFile.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')
        t = t.replaceAll(/(<attr name="android:[^"]+") format="[^"]+"/, '$1')
        t = t.replaceAll(/<attr format="[^"]+" (name="android:[^"]+")/, '<attr $1')
        t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        if (t != original) f.write(t, 'UTF-8')
    }
}
