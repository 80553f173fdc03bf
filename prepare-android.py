#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources), after Ivy has retrieved the AndroidX AARs.

Unpacks each AAR's classes.jar (and libs/*.jar) and each plain jar into target/classes (test-only
ones into target/test-classes), links the app's and the AARs' resources with Debian's aapt into
target/resources.ap_ and the R classes, compiles those, and writes Robolectric's
test_config.properties.
Usage: prepare-android.py <basedir> <build directory>
"""
import json, os, re, shutil, subprocess, sys, zipfile

base, build = sys.argv[1], sys.argv[2]
ivy = os.path.join(build, 'ivy')
classes, test_classes = os.path.join(build, 'classes'), os.path.join(build, 'test-classes')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'


def unpack_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as jar:
        for name in jar.namelist():
            if not name.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', name):
                jar.extract(name, dest)


def fix_values(res_dir):
    """Debian's aapt rejects <id name="x"/> in values and the API 31 attribute android:lStar."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if root.split(os.sep)[-1].startswith('values') and f.endswith('.xml'):
                path = os.path.join(root, f)
                text = open(path, encoding='utf-8').read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = '\n'.join(l for l in fixed.split('\n') if 'android:lStar' not in l)
                if fixed != text:
                    open(path, 'w', encoding='utf-8').write(fixed)


stamp = os.path.join(build, 'android-prepared')
listing = '\n'.join(sorted(os.listdir(os.path.join(ivy, 'main')) + os.listdir(os.path.join(ivy, 'test'))))
prepared = json.load(open(stamp)) if os.path.exists(stamp) else {}
if prepared.get('listing') != listing or not os.path.isdir(classes):
    res_root = os.path.join(build, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    main_files = set(os.listdir(os.path.join(ivy, 'main')))
    res_dirs, packages = [], []
    for conf, dest in (('main', classes), ('test', test_classes)):
        for f in sorted(os.listdir(os.path.join(ivy, conf))):
            if conf == 'test' and f in main_files:
                continue
            path = os.path.join(ivy, conf, f)
            if f.endswith('.jar'):
                unpack_jar(path, dest)
                continue
            if not f.endswith('.aar'):
                continue
            with zipfile.ZipFile(path) as aar:
                names = aar.namelist()
                for inner in names:
                    if inner == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', inner):
                        with aar.open(inner) as src:
                            unpack_jar(src, dest)
                if conf != 'main' or not any(n.startswith('res/') and not n.endswith('/') for n in names):
                    continue
                r_txt = aar.read('R.txt').decode() if 'R.txt' in names else ''
                package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
                target = os.path.join(res_root, f[:-4])
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        aar.extract(n, target)
                fix_values(os.path.join(target, 'res'))
                res_dirs.append(os.path.join(target, 'res'))
                if r_txt.strip():
                    packages.append(package)
    prepared = {'listing': listing, 'res_dirs': res_dirs, 'packages': sorted(set(packages))}
    json.dump(prepared, open(stamp, 'w'))

# The resources are linked on every build, so a change under src/main/res always shows.
gen = os.path.join(build, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-S', os.path.join(base, 'src/main/res')]
for d in prepared['res_dirs']:
    cmd += ['-S', d]
cmd += ['-J', gen, '--extra-packages', ':'.join(prepared['packages']),
        '-F', os.path.join(build, 'resources.ap_')]
subprocess.run(cmd, check=True)
sources = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
subprocess.run(['javac', '-nowarn', '-d', classes] + sources, check=True)

config_dir = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.syvimex\n'
              % (manifest, os.path.join(build, 'resources.ap_')))
